/*
 * Adds installed to ApkInfo; applyList sets it false unless an installed app matches.
 */
package model;

/**
 * One saved APK backup of the apps screen: the app's details as backed up, and whether the app is
 * still installed.
 */
public class AppEntry extends ApkInfo {
    public boolean installed = true;
}
