/*
 * Parsed grade whose grade_name and grade_value JSON keys fill name and value.
 */
package com.example.los_chatos.network

import com.google.gson.annotations.SerializedName

data class Grade(
    val id: Int,
    @SerializedName("grade_name") val name: String,
    @SerializedName("grade_value") val value: String
)
