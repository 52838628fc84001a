// Stand-in for the shrunk Compose runtime composable lambda (ComposableLambdaImpl) under the name
// the code calls: the remembered lambda that composes its block in a restartable group.
package I0

typealias b_2 = composablelambda.ComposableLambdas.Lambda
