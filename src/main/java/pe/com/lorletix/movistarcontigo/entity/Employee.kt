/*
 * Holds one employee record as read-only properties and implements java.io.Serializable, so whole
 * instances can pass through Java object serialization.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/**
 * Every property is nullable but defaults to 0, an empty string or false, so the no-argument
 * constructor works; as a data class, equals, hashCode, copy and toString cover all constructor
 * properties.
 */
data class Employee (
    val id:Int? = 0,
    val nationalId: String? = "",
    val name: String? = "",
    val email:String? = "",
    val idSSFF:String? = "",
    val locationGroup:String? = "",
    val legalEntity:String? = "",
    val idSupervisor:String? = "",
    val departmentCode:String? = "",
    val spaternal:String? = "",
    val smaternal:String? = "",
    val documentNumber:String? = "",
    val fullName:String? = "",
    val firstName:String? = "",
    val shortName:String? = "",
    val initials:String? = "",
    val sex:String? = "",
    val clase:String? = "",
    val category:String? = "",
    val profile:String? = "",
    val cip:String? = "",
    val vicePresidency:String? = "",
    val direction:String? = "",
    val management:String? = "",
    val legalEnity:String? = "",
    val phone:String? = "",
    val isFlexPlace:Boolean? = false,
    val documentInfo:String? = "",
    val idUser:Int? = 0,
    val nationalType:String? = "",
    val company:String? = "",
    val nameLeader:String? = "",
    val codeApprover:String? = ""
) : Serializable
