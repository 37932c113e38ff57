/*
 * Declares a final class with no declared members.
 */
package com.dorrotra.maiganapp.viewmodel;

public final class EmptyViewModel {
}
