/*
 * Declares an empty class with no members, state or behavior.
 */
package pe.com.lorletix.movistarcontigo.repository.network

class OAuthServer
