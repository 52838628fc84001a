/*
 * Empty final class with no members; F_2 keeps one instance in a static field.
 */
package com.bugsnag.android;

public final class E_2 {
}
