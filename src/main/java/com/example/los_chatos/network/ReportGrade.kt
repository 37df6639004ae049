/*
 * Report grade parsed from the grade_name and grade_value JSON keys.
 */
package com.example.los_chatos.network

import com.google.gson.annotations.SerializedName

data class ReportGrade(
    @SerializedName("grade_name") val gradeName: String,
    @SerializedName("grade_value") val gradeValue: String
)
