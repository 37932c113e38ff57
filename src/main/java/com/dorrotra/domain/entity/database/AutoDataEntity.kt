/*
 * Room row in table auto_measure, keyed by id and holding only the owning userId.
 */
package com.dorrotra.domain.entity.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "auto_measure")
data class AutoDataEntity(
    @PrimaryKey @JvmField val id:String,
    @JvmField val userId:String

)
