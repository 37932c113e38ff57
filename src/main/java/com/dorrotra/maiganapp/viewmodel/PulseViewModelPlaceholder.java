/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorrotra.maiganapp.viewmodel;

public final class PulseViewModelPlaceholder{

}
