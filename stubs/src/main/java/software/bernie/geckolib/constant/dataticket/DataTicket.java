// Stand-in for GeckoLib's software.bernie.geckolib.constant.dataticket.DataTicket: a typed key for extra animation data.
package software.bernie.geckolib.constant.dataticket;

public class DataTicket<D> {
	private final String id;
	private final Class<? extends D> objectType;

	public DataTicket(String id, Class<? extends D> objectType) {
		this.id = id;
		this.objectType = objectType;
	}

	public String id() {
		return this.id;
	}

	public Class<? extends D> objectType() {
		return this.objectType;
	}

	@Override
	public String toString() {
		return "DataTicket{" + this.id + "}";
	}
}
