// Stand-in for Minecraft's Entity, which no registry serves: only the persistent data that the mod reads.
package net.minecraft.entity;

import net.minecraft.nbt.CompoundNBT;

public class Entity {
	private final CompoundNBT persistentData = new CompoundNBT();

	public CompoundNBT getPersistentData() {
		return persistentData;
	}
}
