// Stand-in for the Bukkit API.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

public class Vector {
	/**
	 * Final here; Bukkit's Vector is mutable.
	 */
	public final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location toLocation(World world) { return new Location(world, x, y, z); }
}
