/*
 * Plays one of several roles chosen by the constructor, with source and bits reinterpreted for
 * each role. With an e3.k_2 or t6.f_2 source, it delegates reads, peeks and skips, and reports
 * positions shifted back by the offset held in bits. With no source, or a nested instance as
 * source, it acts as one 64-bit word of a growable bit set, and higher indices live in the chain
 * of child instances held in source. With an Orientation or null source, accumulate gathers packed
 * Offset changes in bits and reports the excess over a threshold. Each override casts source to
 * the type it needs, so it must only be called on an instance built with that type.
 */
package media.codec

import C0.c
import C0.d
import C0.e
import C0.f
import androidx.compose.foundation.gestures.Orientation
import kotlin.math.abs
import kotlin.math.sign
import androidx.compose.ui.geometry.Offset
import okio.BufferedSource

class PeekableInputWrapper : P2.h_2, e3.o, e3.p_2, t6.j_2, t6.k_2 {

	// Selects which of the roles below this instance plays
	@JvmField var kind : Int
	/**
	 * Holds a position offset, a 64-bit word of the bit set, or a packed pair of floats with x in
	 * the high 32 bits and y in the low 32, depending on the role.
	 */
	@JvmField var bits : Long
	/**
	 * Holds the delegate, the next word of the bit set, or the Orientation that picks the main
	 * axis in accumulate; in the bit-set role it stays null until an operation on an index of 64
	 * or more creates a child.
	 */
	@JvmField var source : Any? = null

	/**
	 * Creates an empty bit-set word with kind 2, which toString prints in binary.
	 */
	constructor() {
		kind = 2
		bits = 0
	}

	constructor(source : Orientation) : this(source, 0L, 0)
	constructor(source : Any?, bits : Long, kind : Int) {
		this.kind = kind
		this.source = source
		this.bits = bits
	}

	constructor(bits : Long, source : Any?, kind : Int) {
		this.kind = kind
		this.bits = bits
		this.source = source
	}

	constructor(source : BufferedSource) {
		kind = 6
		this.source = source
		bits = 262144L
	}

	/**
	 * Positions from this source are reported minus bits in getPosition, getPeekPosition and
	 * getLength, so the wrapper sees the stream as starting at that offset; the comparison
	 * source.e >= bits is handed to G2.c_2.d first.
	 */
	constructor(source : e3.k_2, bits : Long) {
		kind = 3
		this.source = source
		G2.c_2.d(source.e >= bits)
		this.bits = bits
	}

	/**
	 * Same offset handling as the e3.k_2 constructor, but for a t6.f_2 source, with the comparison
	 * handed to h7.a_2.d.
	 */
	constructor(source : t6.f_2, bits : Long) {
		kind = 7
		this.source = source
		h7.a_2.d(source.e >= bits)
		this.bits = bits
	}

	override fun k(listener : t6.p_2) {
		(source as R6.O_2).k(y6.c_2(this, listener))
	}

	override fun u() = true
	override fun track(type : Int, track : Int) : app.pairs.G_2 = (source as e3.p_2).track(type, track)
	/**
	 * timeUs is used directly as an index into the source's c and b arrays, so it must fall inside
	 * them.
	 */
	override fun i(timeUs : Long) = (source as e3.j_2).let { Q2.j_2(null, it.c[timeUs.toInt()], it.b[timeUs.toInt()]) }
	override fun v() = 0L
	override fun h(position : Long, timeUs : Long): Long = -9223372036854775807L
	override fun d(position : Long, limit : Long) = (source as e3.j_2).d[position.toInt()]
	override fun g(position : Long, timeUs :Long) = 0L

	override fun getLength(): Long {
	return	when (source) {
				is t6.f_2 -> (source as t6.f_2).d - bits
				else -> (source as e3.k_2).d - bits
			}
	}

	override fun getPeekPosition() =
			when (source) {
				is t6.f_2 -> (source as t6.f_2).getPeekPosition() - bits
				else -> (source as e3.k_2).getPeekPosition() - bits
			}

	override fun getPosition(): Long =
			when (source) {
				is t6.f_2 -> (source as t6.f_2).e - bits
				else -> (source as e3.k_2).e - bits
			}

	/**
	 * The stored offset is added back before the lookup in the source's e array, the reverse of
	 * the subtraction in getTimeUs.
	 */
	override fun l(offset : Long, timeUs : Long) : Long =
			G2.C_2.d((source as e3.j_2).e, offset + bits, true).toLong()

	override fun e(event : app.pairs.A_2) {
		(source as e3.p_2).e(m3.c_2(this, event, event))
	}
	override fun getTimeUs(position : Long) = (source as e3.j_2).e[position.toInt()] - bits
	override fun w(p1 : Long, p2 : Long): Long = (source as e3.j_2).a.toLong()
	override fun track_2(type : Int, track : Int) : t6.s_2 = (source as R6.O_2).track_2(type, track)
	override fun endTracks() {
		// Only kind 4 forwards to an e3.p_2 source; every other kind expects an R6.O_2 source.
		when (kind) {
			4 -> (source as e3.p_2).endTracks()
			else -> (source as R6.O_2).endTracks()
		}
	}
	override fun p(p0 : Long) : Long = (source as e3.j_2).a.toLong()


	override fun advancePeekPosition(length : Int) {
		when (source) {
			is t6.f_2 -> (source as t6.f_2).c(length, false)
			else -> (source as e3.k_2).a(length, false)
		}
	}

	override fun skipFully(length : Int) {
		when (source) {
			is t6.f_2 -> (source as t6.f_2).skipFully(length)
			else -> (source as e3.k_2).skipFully(length)
		}
	}

	override fun resetPeekPosition() {
		when (source) {
			is t6.f_2 -> (source as t6.f_2).g = 0
			else -> (source as e3.k_2).g = 0
		}
	}

	override fun peekFully(scratch : ByteArray, offset : Int, length : Int, allowEndOfInput : Boolean) : Boolean =
			when (source) {
				is t6.f_2 -> (source as t6.f_2).peekFully(scratch, offset, length, allowEndOfInput)
				else -> (source as e3.k_2).peekFully(scratch, offset, length, allowEndOfInput)
			}

	override fun peekFully(target : ByteArray, offset : Int, length : Int) {
		when (source) {
			is t6.f_2 -> (source as t6.f_2).peekFully(target, offset, length, false)
			else -> (source as e3.k_2).peekFully(target, offset, length, false)
		}
	}

	override fun read(scratch : ByteArray, offset : Int, length : Int) : Int =
			when (source) {
				is t6.f_2 -> (source as t6.f_2).read(scratch, offset, length)
				else -> (source as e3.k_2).read(scratch, offset, length)
			}

	override fun readFully(scratch : ByteArray, offset : Int, length : Int, allowEndOfInput : Boolean) : Boolean =
			when (source) {
				is t6.f_2 -> (source as t6.f_2).readFully(scratch, offset, length, allowEndOfInput)
				else -> (source as e3.k_2).readFully(scratch, offset, length, allowEndOfInput)
			}

	override fun readFully(target : ByteArray, offset : Int, length : Int) {
		when (source) {
			is t6.f_2 -> (source as t6.f_2).readFully(target, offset, length, false)
			else -> (source as e3.k_2).readFully(target, offset, length, false)
		}
	}

	/**
	 * Zeroes this word and, recursively, every child word, while keeping the chain's nodes; source
	 * must be null or another instance here.
	 */
	fun reset() {
		bits = 0
		if (source != null) (source as PeekableInputWrapper).reset()
	}

	/**
	 * Counts the set bits strictly below bitPosition across the chain. For bits 0b1011 and
	 * bitPosition 2, the mask is 0b11 and the result is 2. At 64 or more, all 64 bits of this word
	 * count, plus the child's count below bitPosition - 64.
	 */
	fun countSetBits(bitPosition : Int) : Int {
		val child = source as PeekableInputWrapper?
		if (child == null) {
			// The bitPosition < 64 guard matters because Kotlin masks shift counts, so 1L shl 64
			// equals 1 and the mask would become 0.
			if (bitPosition < 64) return (bits and ((1L shl bitPosition) - 1)).countOneBits()
			return bits.countOneBits()
		}
		if (bitPosition < 64) return (bits and ((1L shl bitPosition) - 1)).countOneBits()
		return bits.countOneBits() + child.countSetBits(bitPosition - 64)
	}

	/**
	 * Reading an index of 64 or more creates any missing child words, so even a query can grow the
	 * chain.
	 */
	fun isBitSet(index : Int): Boolean {
		if (index >= 64) {
			ensureChild()
			return (source as PeekableInputWrapper).isBitSet(index - 64)
		}
		return ((1L shl index) and bits) != 0L
	}

	fun setBit(index : Int) {
		if (index >= 64) {
			ensureChild()
			(source as PeekableInputWrapper).setBit(index - 64)
			return
		}
		this.bits = bits or (1L shl index)
	}

	/**
	 * Unlike setBit, this leaves a missing child absent, since its bits already read as zero.
	 */
	fun clearBit(index : Int) {
		if (index >= 64) {
			val child = source as PeekableInputWrapper? ?: return
			return child.clearBit(index - 64)
		}
		bits = bits and (1L shl index).inv()
	}

	fun ensureChild() {
		if ((source as PeekableInputWrapper?) == null) source = PeekableInputWrapper()
	}

	/**
	 * Inserts value at index and moves every bit at or above it up one place, carrying the old bit
	 * 63 into the child at index 0. Example: bits 0b101, index 1 and value true give firstPart 0b1
	 * and shiftedPart 0b1000, then 0b1011.
	 */
	fun shiftInsert(index : Int, value : Boolean) {
		if (index >= 64) {
			ensureChild()
			(source as PeekableInputWrapper).shiftInsert(index - 64, value)
			return
		}

		// The top bit is pushed out into the child
		val previousBranchValue = bits < 0
		val firstPartMask = ((1L shl index) - 1)
		val firstPart = bits and firstPartMask
		val shiftedPart = (bits and firstPartMask.inv()) shl 1
		bits = shiftedPart or firstPart

		if (value) setBit(index) else clearBit(index)
		// A carried zero needs no new child, because a missing child already reads as zero; an
		// existing child must still shift.
		if (!previousBranchValue && (source as PeekableInputWrapper?) == null) return
		ensureChild()
		(source as PeekableInputWrapper).shiftInsert(0, previousBranchValue)
	}

	/**
	 * Removes the bit at index, moves all higher bits down one place, and pulls the child's bit 0
	 * into bit 63; returns whether the removed bit was set. Example: 0b1101 at index 2 returns
	 * true and leaves 0b101.
	 */
	fun removeBit(index : Int) : Boolean {
		if (index >= 64) { // Operating on child node
			ensureChild()
			return (source as PeekableInputWrapper).removeBit(index - 64)
		}
		val thisBit = 1L shl index
		val isSet = bits and thisBit != 0L
		bits = bits and thisBit.inv()
		// The upper part has the bit at index cleared and nothing below it, so rotating right
		// always brings a zero into bit 63, which the child's bit 0 then fills.
		bits = ((bits and (thisBit - 1)) or (bits and (thisBit - 1).inv()).rotateRight(1))
		val child = source as PeekableInputWrapper? ?: return isSet
		if (child.isBitSet(0)) {
			setBit(63)
		}
		// The child is shifted down as well, so the pull continues through the whole chain.
		child.removeBit(0)
		return isSet
	}

	/**
	 * Main-axis component: the high 32 bits for Horizontal, otherwise the low 32 bits kept by
	 * toInt.
	 */
	val Long.x : Float get() = Float.fromBits((if (source == Orientation.Horizontal) this shr 32 else this and -1L).toInt())

	/**
	 * bits keeps the whole accumulated change, and nothing here resets it; only the returned value
	 * is reduced by maxDerivative.
	 */
	fun accumulate(position : Long, previousPosition : Long, maxDerivative: Float) : Long {
		// Accumulate the position change
		bits = Offset.e(bits, Offset.d(position, previousPosition))

		// Nothing is reported until the accumulated change reaches the threshold
		val singleComponentDerivative =
			if (source as Orientation? == null) Offset.c(bits)
			else abs(bits.x)
		// A NaN component also fails this test, so it returns the fixed constant as well.
		if (!(singleComponentDerivative >= maxDerivative)) return 9205357640488583168L

		if (source as Orientation? == null) {
			// Subtract the threshold along the direction of the accumulated change
			val distance = Offset.c(bits)
			// Each component is divided by Offset.c(bits), and the two floats are repacked with x
			// high and y low before being passed with maxDerivative to Offset.f.
			val xComp = Float.fromBits((bits shr 32).toInt()) / distance
			val yComp = Float.fromBits((bits and 0xffffffffL).toInt()) / distance
			val direction = (xComp.toRawBits().toLong() shl 32) or (yComp.toRawBits().toLong() and 0xffffffffL)
			return Offset.d(bits, Offset.f(maxDerivative, direction))
		}

		// Only the main axis component is reduced by the threshold
		val mainAxis = bits.x - sign(bits.x) * maxDerivative
		val crossAxis = Float.fromBits((if (source == Orientation.Horizontal) bits and 0xffffffffL else bits shr 32).toInt())
		return if (source == Orientation.Horizontal) (mainAxis.toRawBits().toLong() shl 32) or (crossAxis.toRawBits().toLong() and 0xffffffffL)
		else (crossAxis.toRawBits().toLong() shl 32) or (mainAxis.toRawBits().toLong() and 0xffffffffL)
	}

	override fun toString() : String =
		when (kind) {
			// Higher words are printed first, each followed by xx; Long.toBinaryString drops
			// leading zeros, so the words do not line up at 64 digits.
			2 ->
				if (source as PeekableInputWrapper? == null) java.lang.Long.toBinaryString(bits)
				else "${source.toString()}xx${java.lang.Long.toBinaryString(bits)}"
			else -> super.toString()
		}
}
