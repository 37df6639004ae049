/*
 * Gson model of a profile, like Student but without id; full_name maps to fullName.
 */
package com.example.los_chatos.network

import com.google.gson.annotations.SerializedName

data class UserProfile(
    val username: String,
    @SerializedName("full_name") val fullName: String,
    val email: String
)
