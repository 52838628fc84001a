// Stand-in for Bugsnag's OkHttp plug-in under the second name the code calls: the same plug-in as
// S3.b_2, which only sits in the configuration's plug-in set.
package bugsnag

typealias BugsnagPlugin = S3.b_2
