// Stand-in for kotlin-reflect's DescriptorRenderer, handed to a classifier renderer.
package rendering

interface TextRenderer
