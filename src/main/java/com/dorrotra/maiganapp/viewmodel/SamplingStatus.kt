/*
 * Enumerates three sampling states, with ordinals DEFAULT, NORMAL, ERROR.
 */
package com.dorrotra.maiganapp.viewmodel

enum class SamplingStatus {
    DEFAULT, NORMAL, ERROR
}
