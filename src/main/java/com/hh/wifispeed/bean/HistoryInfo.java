package com.hh.wifispeed.bean;

/**
 * Event telling the profile tab that the user's history changed.
 */
public class HistoryInfo {
}
