package com.dorrotra.domain.entity.database

import androidx.annotation.Keep

/**
 * 备注：数据库中的脉搏波参数
 */
@Keep
data class PwValueEntity(
    //分析结果
    @JvmField var hr: Float = 0f,
    @JvmField var ps: Float = 0f,
    @JvmField var pd: Float = 0f,
    @JvmField var pm: Float = 0f,
    @JvmField var v0: Float = 0f,
    @JvmField var co: Float = 0f,
    @JvmField var tpr: Float = 0f,
    @JvmField var ws: Float = 0f,
    //对应上面分析结果的评价等级
    @JvmField var hrScore: Int = 0,
    @JvmField var psScore: Int = 0,
    @JvmField var pdScore: Int = 0,
    @JvmField var pmScore: Int = 0,
    @JvmField var v0Score: Int = 0,
    @JvmField var coScore: Int = 0,
    @JvmField var tprScore: Int = 0,
    @JvmField var wsScore: Int = 0,
    @JvmField var date: String = ""
)
