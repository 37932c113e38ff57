/*
 * Holds a polynomial over a ModularField with leading zeros stripped. The degree is the array
 * length minus one, and only the zero polynomial starts with 0. Each arithmetic method builds a
 * new array and hands it to the constructor, which restores that form, so no instance changes
 * after construction.
 */
package reedsolomon;

import java.util.Arrays;

/**
 * A polynomial over a ModularField. Coefficients are held highest power first, without leading
 * zeros (the zero polynomial is the single coefficient 0).
 */
final class ModularPolynomial {

	private final ModularField field;
	private final int[] coefficients;

	ModularPolynomial(ModularField field, int[] coefficients) {
		if (coefficients.length == 0) {
			throw new IllegalArgumentException();
		}
		this.field = field;
		int first = 0;
		// Stops one short of the end so that an all-zero input keeps a single 0: [0,0,5,1] becomes
		// [5,1] of degree 1, while [0,0] becomes [0].
		while (first < coefficients.length - 1 && coefficients[first] == 0) {
			first++;
		}
		this.coefficients = Arrays.copyOfRange(coefficients, first, coefficients.length);
	}

	int getDegree() {
		return coefficients.length - 1;
	}

	boolean isZero() {
		return coefficients[0] == 0;
	}

	/** The coefficient of x^degree. */
	int getCoefficient(int degree) {
		// The index counts from the end, so degree must lie in 0..getDegree(); any other value
		// throws an array index exception.
		return coefficients[coefficients.length - 1 - degree];
	}

	/** Horner's rule. */
	int evaluateAt(int a) {
		int result = 0;
		for (int coefficient : coefficients) {
			// For [2,3,4] at a this gives ((2)a+3)a+4 = 2a²+3a+4.
			result = field.add(field.multiply(a, result), coefficient);
		}
		return result;
	}

	ModularPolynomial add(ModularPolynomial other) {
		int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
		int[] shorter = longer == coefficients ? other.coefficients : coefficients;
		int[] sum = longer.clone();
		// Aligns the low-order ends: with lengths 4 and 2 the offset is 2, so shorter[0] joins
		// longer[2]. The constructor strips any leading terms that cancel.
		int offset = longer.length - shorter.length;
		for (int i = 0; i < shorter.length; i++) {
			sum[offset + i] = field.add(shorter[i], longer[offset + i]);
		}
		return new ModularPolynomial(field, sum);
	}

	ModularPolynomial subtract(ModularPolynomial other) {
		return add(other.negative());
	}

	ModularPolynomial multiply(ModularPolynomial other) {
		if (isZero() || other.isZero()) {
			return field.getZero();
		}
		// m and n coefficients give m+n-1, so degree 2 times degree 1 gives 4 coefficients, which
		// is degree 3.
		int[] product = new int[coefficients.length + other.coefficients.length - 1];
		for (int i = 0; i < coefficients.length; i++) {
			for (int j = 0; j < other.coefficients.length; j++) {
				product[i + j] = field.add(product[i + j], field.multiply(coefficients[i], other.coefficients[j]));
			}
		}
		return new ModularPolynomial(field, product);
	}

	ModularPolynomial negative() {
		int[] negated = new int[coefficients.length];
		for (int i = 0; i < coefficients.length; i++) {
			negated[i] = field.subtract(0, coefficients[i]);
		}
		return new ModularPolynomial(field, negated);
	}

	ModularPolynomial scale(int scalar) {
		if (scalar == 0) {
			return field.getZero();
		}
		int[] scaled = new int[coefficients.length];
		for (int i = 0; i < coefficients.length; i++) {
			scaled[i] = field.multiply(coefficients[i], scalar);
		}
		return new ModularPolynomial(field, scaled);
	}

	/** This polynomial times coefficient * x^degree. */
	ModularPolynomial multiplyByMonomial(int degree, int coefficient) {
		if (degree < 0) {
			throw new IllegalArgumentException();
		}
		if (coefficient == 0) {
			return field.getZero();
		}
		// Padding at the end adds the zero low-order terms: [a,b] with degree 2 becomes [a·c, b·c,
		// 0, 0] after the loop.
		int[] product = Arrays.copyOf(coefficients, coefficients.length + degree);
		for (int i = 0; i < coefficients.length; i++) {
			product[i] = field.multiply(coefficients[i], coefficient);
		}
		return new ModularPolynomial(field, product);
	}
}
