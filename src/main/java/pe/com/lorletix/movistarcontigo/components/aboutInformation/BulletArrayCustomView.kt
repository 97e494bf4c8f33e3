/*
 * Declares a class with no body, no constructor parameters and no members.
 */
package pe.com.lorletix.movistarcontigo.components.aboutInformation

class BulletArrayCustomView
