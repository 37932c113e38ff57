/*
 * Holds the inputs of one view inflation: tag name, context, optional attributes, optional parent
 * and a FallbackViewCreator. Equality compares all five fields. hashCode folds the same fields
 * with the multiplier 31 and uses 0 for a null attrs or parent, so equal requests always hash
 * equally. toString lists every field in constructor order.
 */
package io.github.inflationx.viewpump

import android.content.Context
import android.util.AttributeSet
import android.view.View

class InflateRequest(
    val name: String,
    val context: Context,
    val attrs: AttributeSet? = null,
    val parent: View? = null,
    val fallbackViewCreator: FallbackViewCreator
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InflateRequest) return false
        return name == other.name
                && context == other.context
                && attrs == other.attrs
                && parent == other.parent
                && fallbackViewCreator == other.fallbackViewCreator
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + context.hashCode()
        result = 31 * result + (attrs?.hashCode() ?: 0)
        result = 31 * result + (parent?.hashCode() ?: 0)
        result = 31 * result + fallbackViewCreator.hashCode()
        return result
    }

    override fun toString(): String {
        return "InflateRequest(name=$name, context=$context, attrs=$attrs, parent=$parent, fallbackViewCreator=$fallbackViewCreator)"
    }

    companion object
}
