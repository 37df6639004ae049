/*
 * Gson model of a student; JSON key full_name maps to fullName, others match by name.
 */
package com.example.los_chatos.network

import com.google.gson.annotations.SerializedName

data class Student(
    val id: Int,
    val username: String,
    @SerializedName("full_name") val fullName: String,
    val email: String
)
