/*
 * Shared mutable settings: the last search keyword and the endpoint every games request starts
 * from.
 */
package com.mirino.h5game;

public class AppConfig {
    public static String searchHint;
    public static String serverUrl = "http://127.0.0.1:8080/games";
}
