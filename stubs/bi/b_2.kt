// Stand-in for Koin's shrunk bean definition under the name the code calls; Koin does the work.
package bi

typealias b_2<T> = org.koin.core.definition.BeanDefinition<T>
