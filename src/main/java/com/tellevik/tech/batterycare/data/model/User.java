package com.tellevik.tech.batterycare.data.model;

/**
 * The signed-in user of the network API; no screen reads its details yet.
 */
public class User {
}
