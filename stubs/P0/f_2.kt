// Stand-in for the shrunk Compose UI pointer-input modifier node under the name the code calls.
package P0

interface f_2
