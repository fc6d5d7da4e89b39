/*
 * Holds the current User in an ObservableField for data binding; it stays null until assigned.
 */
package com.tellevik.tech.batterycare.viewmodel.user;

import androidx.databinding.ObservableField;

import com.tellevik.tech.batterycare.data.model.User;

public class UserViewModel {

    public ObservableField<User> user;
}
