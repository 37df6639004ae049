/*
 * JSON body for updateGrade, serialized with grade_id and grade_value keys.
 */
package com.example.los_chatos.network

import com.google.gson.annotations.SerializedName

data class GradeUpdateBody(
    @SerializedName("grade_id") val gradeId: Int,
    @SerializedName("grade_value") val gradeValue: String
)
