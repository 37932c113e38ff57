/*
 * Declares ViewModelConstants, an empty final class without fields or methods.
 */
package com.dorrotra.maiganapp.viewmodel;

public final class ViewModelConstants {
}
