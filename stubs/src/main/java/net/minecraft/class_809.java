// Stand-in for Minecraft 1.16.5 (ModelTransformation): a model's eight display transforms.
package net.minecraft;

/**
 * Holds the eight transforms only; unlike Minecraft, this stub has no lookup by display mode.
 */
public class class_809
{
	public static final class_809 field_4301 = new class_809(class_804.field_4284, class_804.field_4284, class_804.field_4284, class_804.field_4284, class_804.field_4284, class_804.field_4284, class_804.field_4284, class_804.field_4284);
	public final class_804 field_4305;
	public final class_804 field_4307;
	public final class_804 field_4302;
	public final class_804 field_4304;
	public final class_804 field_4311;
	public final class_804 field_4300;
	public final class_804 field_4303;
	public final class_804 field_4306;

	public class_809(class_804 thirdPersonLeftHand, class_804 thirdPersonRightHand, class_804 firstPersonLeftHand, class_804 firstPersonRightHand, class_804 head, class_804 gui, class_804 ground, class_804 fixed)
	{
		field_4305 = thirdPersonLeftHand;
		field_4307 = thirdPersonRightHand;
		field_4302 = firstPersonLeftHand;
		field_4304 = firstPersonRightHand;
		field_4311 = head;
		field_4300 = gui;
		field_4303 = ground;
		field_4306 = fixed;
	}
}
