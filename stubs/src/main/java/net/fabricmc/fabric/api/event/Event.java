// Stand-in for Fabric API (Event): listeners and their invoker (the constructor stands in for EventFactory).
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T>
{
	private final List<T> listeners = new ArrayList<>();
	private final T invoker;

	public Event(Function<List<T>, T> invokerFactory)
	{
		invoker = invokerFactory.apply(listeners);
	}

	public void register(T listener)
	{
		listeners.add(listener);
	}

	public T invoker()
	{
		return invoker;
	}
}
