/*
 * Holds one class session parsed by Gson; snake_case JSON keys map to camelCase properties.
 */
package com.example.los_chatos.network

import com.google.gson.annotations.SerializedName

data class ScheduleItem(
    @SerializedName("course_name") val courseName: String,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("end_time") val endTime: String,
    val classroom: String
)
