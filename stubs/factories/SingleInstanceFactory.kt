// Stand-in for the shrunk Koin SingleInstanceFactory under the name the code calls: the factory of a
// single definition, which keeps its first instance.
package factories

import definitions.InstanceDefinition
import factory.InstanceFactory

class SingleInstanceFactory(definition: InstanceDefinition) : InstanceFactory(definition, { definition.create() })
