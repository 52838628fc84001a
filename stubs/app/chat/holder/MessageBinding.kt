// Stand-in for Bugsnag's DeviceBuildInfo under the shrunk name the code calls (it shares only the
// package with the chat's view holders): the device's build facts, here its supported ABIs.
package app.chat.holder

class MessageBinding(@JvmField val abis: Array<String>?)
