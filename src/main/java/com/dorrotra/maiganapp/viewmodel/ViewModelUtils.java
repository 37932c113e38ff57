/*
 * Declares an empty final class with no members.
 */
package com.dorrotra.maiganapp.viewmodel;

public final class ViewModelUtils {
}
