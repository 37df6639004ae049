/*
 * Gson target for one course and its grades in semester details.
 */
package com.example.los_chatos.network

data class CourseWithGrades(
    val name: String,
    val professor: String,
    val description: String,
    val grades: List<Grade>
)
