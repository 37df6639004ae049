/*
 * One course of a report student, with its professor and grades.
 */
package com.example.los_chatos.network

data class ReportCourse(
    val name: String,
    val professor: String,
    val grades: List<ReportGrade>
)
