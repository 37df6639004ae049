/*
 * JSON body for registerUser, where Gson uses the property names as keys.
 */
package com.example.los_chatos.network

data class RegisterBody(
    val username: String,
    val fullName: String,
    val email: String,
    val password: String
)
