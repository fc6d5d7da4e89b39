package com.tellevik.tech.batterycare.model.viewmodel;

/**
 * The view model a ViewModelBinding holds; no layout binds one yet.
 */
public class BindingViewModel {
}
