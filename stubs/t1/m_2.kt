// Stand-in for the shrunk Compose FontFamily.Resolver under the name the code calls.
package t1

interface m_2
