// Stand-in for DFU (com.mojang.datafixers.util.Pair): two values, compared by both.
package com.mojang.datafixers.util;

import java.util.Objects;

/**
 * Unlike DFU's Pair, this stub lacks toString, so pairs print Object's default.
 */
public class Pair<F, S>
{
	private final F first;
	private final S second;

	public Pair(F first, S second)
	{
		this.first = first;
		this.second = second;
	}

	public static <F, S> Pair<F, S> of(F first, S second)
	{
		return new Pair<>(first, second);
	}

	public F getFirst()
	{
		return first;
	}

	public S getSecond()
	{
		return second;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof Pair && Objects.equals(first, ((Pair<?, ?>) other).first) && Objects.equals(second, ((Pair<?, ?>) other).second);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(first, second);
	}
}
