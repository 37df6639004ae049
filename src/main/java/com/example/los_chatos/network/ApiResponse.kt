package com.example.los_chatos.network

// Respuesta simple
data class ApiResponse(
    val status: String,
    val message: String,
    val role: String?
)
