package pe.com.lorletix.movistarcontigo.pojos.general

/** The id/name item of the select lists, kept in the entity package. */
typealias GenericClass = pe.com.lorletix.movistarcontigo.entity.GenericClass
