// Stand-in for the shrunk Jackson bean-property type: the property that an any-getter belongs to.
package json

interface PropertyInfo
