// Stand-in for the shrunk internal of Glide's engine (the provider of the disk cache a decode job
// uses) under the name the code calls. The code only names the type.
package source

interface SourceFactory
