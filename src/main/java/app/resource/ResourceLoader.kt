/*
 * Opens a classpath resource by path with URL caching turned off and returns null when it is not
 * found, using the system loader if this class has no class loader.
 */
package app.resource

import java.io.InputStream

object ResourceLoader {
	@JvmStatic
	fun openResource(path: String): InputStream? {
		val loader = ResourceLoader::class.java.classLoader ?: return ClassLoader.getSystemResourceAsStream(path)
		val resource = loader.getResource(path) ?: return null
		val connection = resource.openConnection()
		connection.useCaches = false
		return connection.getInputStream()
	}
}
