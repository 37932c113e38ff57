package com.dorrotra.domain.entity.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * userId is the primary key, so each user holds at most one row.
 */
@Keep
@Entity
data class AutoDataEntity(
    @JvmField val id:String,
    @PrimaryKey @JvmField val userId:String

)
