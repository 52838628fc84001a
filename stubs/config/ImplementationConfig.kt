// Stand-in for CameraX's shrunk implementation-options type, carried by a stream specification.
package config

interface ImplementationConfig
