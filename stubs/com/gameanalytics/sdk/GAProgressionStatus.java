// Small replacement for the GameAnalytics SDK: a level's progression.
package com.gameanalytics.sdk;

public enum GAProgressionStatus {
    Start,
    Complete,
    Fail
}
