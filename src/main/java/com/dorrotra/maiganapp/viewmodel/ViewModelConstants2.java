/*
 * Declares a final class with no fields, methods or constants of its own.
 */
package com.dorrotra.maiganapp.viewmodel;

public final class ViewModelConstants2 {
}
