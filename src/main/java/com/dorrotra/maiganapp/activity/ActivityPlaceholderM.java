/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.dorrotra.maiganapp.activity;

public final class ActivityPlaceholderM {
}
