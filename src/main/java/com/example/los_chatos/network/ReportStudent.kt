/*
 * Top-level entry of getReportData: one student with their courses.
 */
package com.example.los_chatos.network

data class ReportStudent(
    val fullName: String,
    val username: String,
    val courses: List<ReportCourse>
)
