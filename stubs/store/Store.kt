// Stand-in for two shrunk library internals that the code reaches under one name:
// - Store(file): Bugsnag's JSON file store, which reads and writes one object in a file;
// - Store(26, false): the operation table of the Play-services measurement script runtime, which
//   evaluates statements against a scope. This stand-in runs the math, bitwise, comparison,
//   logical and control operations on numbers; the fallback group refuses every other operation.
package store

import app.core.TaggedHolder
import com.bugsnag.android.DeviceId
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.zzbv
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.File

class Store {
    @JvmField
    val kind: Int

    private var file: File? = null

    /** The operation groups by the operation they handle. */
    @JvmField
    var handlers: HashMap<Any?, Any?>? = null

    /** The group that takes every operation no other group lists. */
    @JvmField
    var fallback: s_2? = null

    constructor(file: File) {
        kind = 0
        this.file = file
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /** Reads the stored object with loader. */
    fun <T> load(loader: (JsonReader) -> T): T = JsonReader(file!!.bufferedReader()).use { loader(it) }

    /** Writes value over the stored object. */
    fun persist(value: DeviceId) {
        JsonWriter(file!!.bufferedWriter()).use { value.toStream(it) }
    }

    fun addOperations(group: s_2) {
        for (op in group.a) {
            handlers!![op] = group
        }
    }

    /** Evaluates statement in scope: an operation runs, any other value is its own result. */
    fun evaluate(scope: TaggedHolder, statement: n_2): n_2 {
        if (statement !is q_2) {
            return statement
        }
        val group = handlers!![statement.op] as s_2? ?: fallback!!
        val op = statement.op
        val args = statement.args
        return when (group.kind) {
            0 -> bitwise(op, args.map { number(evaluate(scope, it)).toLong() })
            1 -> comparison(op, number(evaluate(scope, args[0])), number(evaluate(scope, args[1])))
            2 -> control(scope, op, args)
            3 -> logical(scope, op, args)
            5 -> math(op, args.map { number(evaluate(scope, it)) })
            else -> throw IllegalArgumentException("Command not supported: $op")
        }
    }

    /** Bitwise operations work on 32-bit integers; the unsigned shift gives a non-negative result. */
    private fun bitwise(op: zzbv, v: List<Long>): n_2 = g_2(
        when (op) {
            zzbv.BITWISE_AND -> (v[0].toInt() and v[1].toInt()).toDouble()
            zzbv.BITWISE_OR -> (v[0].toInt() or v[1].toInt()).toDouble()
            zzbv.BITWISE_XOR -> (v[0].toInt() xor v[1].toInt()).toDouble()
            zzbv.BITWISE_NOT -> v[0].toInt().inv().toDouble()
            zzbv.BITWISE_LEFT_SHIFT -> (v[0].toInt() shl (v[1].toInt() and 31)).toDouble()
            zzbv.BITWISE_RIGHT_SHIFT -> (v[0].toInt() shr (v[1].toInt() and 31)).toDouble()
            else -> ((v[0] and 0xffffffffL) ushr (v[1].toInt() and 31)).toDouble()
        }
    )

    private fun comparison(op: zzbv, a: Double, b: Double): n_2 = truth(
        when (op) {
            zzbv.EQUALS, zzbv.IDENTITY_EQUALS -> a == b
            zzbv.NOT_EQUALS, zzbv.IDENTITY_NOT_EQUALS -> a != b
            zzbv.GREATER_THAN -> a > b
            zzbv.GREATER_THAN_EQUALS -> a >= b
            zzbv.LESS_THAN -> a < b
            else -> a <= b
        }
    )

    private fun control(scope: TaggedHolder, op: zzbv, args: List<n_2>): n_2 = when (op) {
        zzbv.TERNARY, zzbv.IF -> {
            val branch = if (isTrue(evaluate(scope, args[0]))) args.getOrNull(1) else args.getOrNull(2)
            if (branch == null) n_2.A3 else evaluate(scope, branch)
        }
        zzbv.BLOCK -> {
            var result: n_2 = n_2.A3
            for (arg in args) {
                result = evaluate(scope, arg)
                if (result is h_2) break
            }
            result
        }
        zzbv.RETURN -> h_2(op, if (args.isEmpty()) n_2.A3 else evaluate(scope, args[0]))
        zzbv.BREAK, zzbv.CONTINUE -> h_2(op, n_2.A3)
        else -> throw IllegalArgumentException("Command not supported: $op")
    }

    private fun logical(scope: TaggedHolder, op: zzbv, args: List<n_2>): n_2 {
        val first = evaluate(scope, args[0])
        return when (op) {
            zzbv.NOT -> truth(!isTrue(first))
            // Both return the deciding operand, and the second is evaluated only when needed.
            zzbv.AND -> if (isTrue(first)) evaluate(scope, args[1]) else first
            else -> if (isTrue(first)) first else evaluate(scope, args[1])
        }
    }

    private fun math(op: zzbv, v: List<Double>): n_2 = g_2(
        when (op) {
            zzbv.ADD -> v.sum()
            zzbv.SUBTRACT -> v[0] - v[1]
            zzbv.MULTIPLY -> v[0] * v[1]
            zzbv.DIVIDE -> v[0] / v[1]
            zzbv.MODULUS -> v[0] % v[1]
            zzbv.NEGATE -> -v[0]
            zzbv.PRE_INCREMENT -> v[0] + 1
            zzbv.PRE_DECREMENT -> v[0] - 1
            // A post-increment or -decrement yields the value before the change.
            else -> v[0]
        }
    )

    private fun number(value: n_2): Double = if (value is g_2) value.value else Double.NaN

    private fun isTrue(value: n_2): Boolean = value is g_2 && value.value != 0.0 && !value.value.isNaN()

    private fun truth(value: Boolean): n_2 = g_2(if (value) 1.0 else 0.0)
}
